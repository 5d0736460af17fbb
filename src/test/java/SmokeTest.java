import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class SmokeTest {
    @Test public void app() {
        assertEquals("Daily Fitness", RuntimeEnvironment.getApplication().getString(daily.fitness.body.exercise.R.string.app_name));
    }
}
