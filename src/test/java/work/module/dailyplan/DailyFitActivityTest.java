package work.module.dailyplan;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import daily.fitness.body.exercise.R;
import unnamed.CacheConfig;
import unnamed.CourseDataManager;
import unnamed.MediaResManager;
import work.all.MainApp;
import work.module.sporttrain.TrainingDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyFitActivityTest {

    private static Intent dayIntent(int scheduleId) {
        return new Intent(RuntimeEnvironment.getApplication(), DailyFitActivity.class)
                .putExtra(CourseDataManager.getCourseIdKey(), 1)
                .putExtra(CourseDataManager.getScheduleIdKey(), scheduleId);
    }

    public static DailyFitActivity openDay(int courseId, int scheduleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyFitActivity.class)
                .putExtra(CourseDataManager.getCourseIdKey(), courseId)
                .putExtra(CourseDataManager.getScheduleIdKey(), scheduleId);
        return Robolectric.buildActivity(DailyFitActivity.class, intent).setup().get();
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** "title desc" of each exercise row, in list order. */
    private static List<String> exerciseRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.schedule_item_title);
            if (title == null) continue;
            TextView desc = list.getChildAt(i).findViewById(R.id.schedule_item_desc);
            rows.add(title.getText() + " " + desc.getText());
        }
        return rows;
    }

    /** Taps the exercise row of the given name and returns the screen it starts. */
    public static Intent tapExercise(DailyFitActivity activity, String name) {
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.training_rcv));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.schedule_item_title);
            if (title != null && name.contentEquals(title.getText())) list.getChildAt(i).performClick();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aDayListsItsExercisesByNameAndCountOrDuration() {
        DailyFitActivity activity = openDay(1, 1);
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(R.id.training_rcv));
        assertEquals(Arrays.asList("Jumping Jacks 30s", "Push-ups x12", "Squats x15"), exerciseRows(list));
        // the three exercises and the one ad slot
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Day 1", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void tappingAnExerciseStartsItsDetailScreenWithItsIds() {
        Intent next = tapExercise(openDay(1, 5), "Squats");
        assertEquals(TrainingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(CourseDataManager.getCourseIdKey(), 0));
        assertEquals(5, next.getIntExtra(CourseDataManager.getScheduleIdKey(), 0));
        // Squats is the third action of day 5
        assertEquals(2, next.getIntExtra(TrainingDetailActivity.Companion.getTrainingPosExtra(), -1));
        assertEquals(1, next.getIntExtra(TrainingDetailActivity.Companion.getDetailFromExtra(), 0));
    }

    @Test
    public void aDayOpenedAgainOnTheSameScreenSurvivesARecreation() {
        ActivityController<DailyFitActivity> screen = Robolectric.buildActivity(DailyFitActivity.class, dayIntent(1)).setup();
        screen.newIntent(dayIntent(5));
        // the platform recreates the screen from its last intent
        DailyFitActivity recreated = Robolectric.buildActivity(DailyFitActivity.class, screen.get().getIntent()).setup().get();
        assertEquals("Day 5", ((TextView) recreated.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aRowReusedForAnExerciseWithoutPictureShowsNone() throws Exception {
        // the media as the main page unpacks it; Push-ups' picture is missing
        MediaResManager.checkAndValidate(MediaResManager.getInstance(), MediaResManager.getResDir());
        String courses = CacheConfig.read(RuntimeEnvironment.getApplication(), "fc/mo");
        String trainings = CacheConfig.read(RuntimeEnvironment.getApplication(), "ft/mr").replace("p/02", "p/99");
        loadDataFiles("fc/mo", courses, "ft/mr", trainings);
        RecyclerView list = laidOut((RecyclerView) openDay(1, 1).findViewById(R.id.training_rcv));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ImageView picture = row.itemView.findViewById(R.id.schedule_item_img_train);
        assertNotNull(picture.getDrawable());

        // Jumping Jacks' row scrolled away comes back as Push-ups' row
        DailyFitAdapter adapter = (DailyFitAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PlanItem item = adapter.getItem(i);
            if (!item.isPlaceholder && "Push-ups".equals(item.training.getName())) adapter.bindViewHolder(row, i);
        }
        assertEquals("Push-ups", ((TextView) row.itemView.findViewById(R.id.schedule_item_title)).getText().toString());
        assertNull(picture.getDrawable());
    }

    @Test
    public void aMalformedTrainingFileLeavesTheDayEmptyAndAnUnknownDayCloses() throws Exception {
        String courses = CacheConfig.read(RuntimeEnvironment.getApplication(), "fc/mo");
        loadDataFiles("fc/mo", courses, "ft/mr", "[{\"id\": 1, \"name\": ");
        DailyFitActivity activity = openDay(1, 1);
        assertFalse(activity.isFinishing());
        assertEquals(0, laidOut((RecyclerView) activity.findViewById(R.id.training_rcv)).getAdapter().getItemCount());

        assertTrue(openDay(1, 99).isFinishing());
    }

    /**
     * Starts the course data over, as in a fresh process, from a data package holding only the
     * given files (path, text, path, text...); any other data file is missing.
     */
    public static void loadDataFiles(String... pathsAndTexts) throws Exception {
        File apk = File.createTempFile("data", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (int i = 0; i + 1 < pathsAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry("assets/" + pathsAndTexts[i]));
                zip.write(pathsAndTexts[i + 1].getBytes("UTF-8"));
            }
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        new DataFilesApp(assets).attach(RuntimeEnvironment.getApplication());
        CourseDataManager manager = CourseDataManager.getInstance();
        for (String name : new String[] {"courses", "trainingMap"}) {
            Field field = CourseDataManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }
        manager.load();
    }

    /** The app as BaseMainApp hands it out, with its data files in the given assets. */
    static class DataFilesApp extends MainApp {
        private final AssetManager assets;

        DataFilesApp(AssetManager assets) {
            this.assets = assets;
        }

        void attach(Context base) {
            attachBaseContext(base);
        }

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }
}
