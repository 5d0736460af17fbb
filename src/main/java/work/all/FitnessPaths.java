/*
 * Holds the package name, read once when the class loads, and builds the AbsFitness path under the
 * app's OBB directory.
 */
package work.all;

import java.io.File;

import work.module.base.BaseMainApp;

public class FitnessPaths {

    public static final String PACKAGE_NAME = MainApp.getApp().getPackageName();

    public static String getFitnessObbDir() {
        return BaseMainApp.getApp().getObbDir() + File.separator + "AbsFitness";
    }

}
