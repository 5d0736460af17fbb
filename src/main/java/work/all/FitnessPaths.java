package work.all;

import java.io.File;

import work.module.base.BaseMainApp;

public class FitnessPaths {

    public static final String PACKAGE_NAME = MainApp.getInstance().getPackageName();

    public static String getFitnessObbDir() {
        return BaseMainApp.getInstance().getObbDir() + File.separator + "AbsFitness";
    }

}
