/*
 * Counts steps with the platform's hardware step sensors instead of raw acceleration.
 * startListening tries the step detector first and falls back to the step counter, recording in
 * sensorType which one registered. onSensorChanged then either adds each event's value to
 * stepCount or takes it as the total, and reports stepCount to the listener after every event.
 */
package work.module.feetstep;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 * 计步传感器
 * 优先使用计步检测器 TYPE_STEP_DETECTOR（每次事件的值累加为步数），
 * 不可用时改用计步传感器 TYPE_STEP_COUNTER（返回值为开机以来的总步数）。
 */
public class StepCounterSensor extends StepSensorBase
{
    //传感器类型
    //0 使用TYPE_STEP_DETECTOR
    //1 使用TYPE_STEP_COUNTER
    private int sensorType = 0;

    public StepCounterSensor(Context context, StepCountListener listener) {
        super(context, listener);
    }

    /**
     * 计步传感器注册
     */
    @Override
    protected void startListening() {

        //获取设备传感器
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // Both sensors are looked up before registering; a device may lack either one.
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

        //对创建的传感器进行注册
        if (sensorManager.registerListener(
                this, //监听器
                detectorSensor, //计步检测器
                SensorManager.SENSOR_DELAY_GAME//延时
        )) {
            sensorAvailable = true;
            // With the detector, each event's value is added to stepCount, so the total starts
            // from whatever stepCount already held.
            sensorType = 0;
        //如果计步检测器不可用则改用计步传感器
        } else if (sensorManager.registerListener(
                this, //监听器
                countSensor, //计步传感器
                SensorManager.SENSOR_DELAY_GAME//延时
        )) {
            sensorAvailable = true;
            // With the counter, values[0] is the total since boot, and it replaces stepCount
            // outright instead of being added to it.
            sensorType = 1;
        } else {
            // When neither sensor registers, register() returns false and no step events arrive.
            sensorAvailable = false;
        }
    }

    @Override
    public void stopListening() {
        // Unregistering every sensor for this listener covers whichever of the two was registered.
        sensorManager.unregisterListener(this);
    }

    /**
     * 传感器状态变化
     * @param event 传感器事件
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        //事件值
        int steps = (int)event.values[0];

        //根据步数传感器类型
        if (sensorType == 0) {
            //计步检测器：累加新步数
            stepCount += steps;
        } else if (sensorType == 1) {
            //计步传感器：直接取总步数
            stepCount = steps;
        }

        //步数监听器
        listener.onStepCount(stepCount);
    }

    /**
     * 传感器精度变化
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
