/*
 * Counts steps from the raw accelerometer by reducing each x, y, z reading to the length of the
 * vector and watching that value rise and fall. onSensorChanged passes accelerometer events to
 * processEvent, which computes the magnitude and hands it to processMagnitude. processMagnitude
 * asks detectPeak whether the previous sample was a qualifying peak, then applies the 200–2000 ms
 * timing rule and the current swing threshold. Swings of 1.7 or more feed a five-entry window that
 * computeThreshold turns into the next threshold. All of this state lives in fields, so one
 * instance handles one sensor stream and starts after the base register().
 */
package work.module.feetstep;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.calleto.android.DebugLog;

/**
 * 加速度传感器计步
 * 通过检测合加速度的波峰与波谷来计步。
 */
public class AccelStepSensor extends StepSensorBase
{
    //Log tag
    private final String logTag = "StepSensorAcceleration";

    //窗口大小
    private final int mWindowSize = 5;

    //窗口
    private float[] window = new float[mWindowSize];

    //窗口索引
    private int windowIndex = 0;

    //是否处于上升状态
    private boolean aboveThreshold = false;

    //连续上升次数
    private int aboveCount = 0;

    //上一段连续上升次数
    private int lastAboveCount = 0;

    //最近的波峰值
    private float peakValue = 0;
    //最近的波谷值
    private float valleyValue = 0;

    //最后一步发生的时间
    private long lastStepTime = 0;

    //当前合加速度
    public static float magnitude;
    /**
     * A value of 0 means no sample has been seen yet, so the first call to processMagnitude only
     * stores its value and detects nothing.
     */
    private float lastMagnitude = 0;

    //动态阈值
    private float dynamicThreshold;
    //低于该阈值的不能计步
    private float lowBound;
    //高于该阈值的不能计步
    private float highBound;


    //最小峰谷差值
    private final float minPeakDelta = 1.7f;


    public AccelStepSensor(Context context, StepCountListener listener) {
        super(context, listener);
        //设置动态阈值为2.0
        this.dynamicThreshold = 2.0f;

        //设置传感器阈值比较低的值为11
        this.lowBound = 11f;

        //设置高阈值为19.6
        this.highBound = 19.6f;
    }

    /**
     * 初始化加速度传感器
     */
    @Override
    protected void startListening() {
        // The result is stored in the base-class flag that register() returns to its caller.
        sensorAvailable = sensorManager.registerListener(
                this, //监听器
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), //获取加速度传感器
                SensorManager.SENSOR_DELAY_GAME //指定传感器数据的延时
        );
        //如果可用
        if (sensorAvailable) {
            DebugLog.log(logTag, "加速度传感器可用！");
        } else {
            DebugLog.log(logTag, "加速度传感器不可用！");
        }
    }

    //停止步数统计
    @Override
    public void stopListening() {
        sensorManager.unregisterListener(this);
    }

    /**
     * 加速度传感器状态变化
     * @param event 传感器事件
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // processEvent is also synchronized on this, and Java monitors are reentrant, so taking
        // the lock twice here is harmless.
        synchronized (this) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                //数据处理
                processEvent(event);
            }
        }
    }

    /**
     * 数据处理
     * @param e 传感器事件
     */
    synchronized private void processEvent(SensorEvent e) {
        //合加速度大小
        magnitude = (float) Math.sqrt(Math.pow(e.values[0], 2) + Math.pow(e.values[1], 2) + Math.pow(e.values[2], 2));

        // processMagnitude is public, so a caller can feed it magnitudes directly and get the same
        // detection without a SensorEvent.
        this.processMagnitude(magnitude);
    }

    /**
     * 统计步数
     * @param now 当前合加速度
     */
    public void processMagnitude(float now) {
        if (lastMagnitude == 0) {
            lastMagnitude = now;
        } else {
            //峰值检测
            boolean peak = detectPeak(now, lastMagnitude);
            if (peak) {
                long currentTime = System.currentTimeMillis();
                // lastStepTime starts at 0, so on the first peak timeDiff is the whole epoch time.
                // That fails the 2000 ms limit, so the first peak never counts a step, although it
                // can still set lastStepTime below.
                long timeDiff = currentTime - lastStepTime;
                //如果时间戳更新在200毫秒之后
                if (timeDiff >= 200) {
                    //检测峰谷差值是否大于动态阈值
                    if (peakValue - valleyValue >= dynamicThreshold &&
                            timeDiff <= 2000) {
                        lastStepTime = currentTime;
                        this.countStep();
                    }
                }
                //峰谷差值足够大时更新动态阈值
                if (timeDiff >= 200 && (peakValue - valleyValue >= minPeakDelta)) {
                    lastStepTime = currentTime;
                    dynamicThreshold = updateThreshold(peakValue - valleyValue);
                }
            }
            //保存当前值
            lastMagnitude = now;
        }
    }

    /**
     * 计步器
     */
    private void countStep() {
        stepCount++;
        listener.onStepCount(stepCount);
    }

    /**
     * 峰尖检测
     * @param now 当前读取的值
     * @param last 前一个读取的值
     * @return 前一个值是否为波峰
     */
    public boolean detectPeak(float now, float last) {
        // lastAV holds the direction of the previous sample pair, so together with the new
        // direction it detects a turn.
        boolean lastAV = aboveThreshold;
        if (now >= last) {
            //连续上升次数+1
            aboveThreshold = true;
            aboveCount++;
        } else {
            //记录本段上升次数并清零
            lastAboveCount = aboveCount;
            aboveCount = 0;
            aboveThreshold = false;
        }
        //由上升转为下降且满足条件，前一个值为波峰
        if (!aboveThreshold && lastAV &&
                lastAboveCount >= 2 &&
                last >= lowBound &&
                last < highBound) {
            // For magnitudes 10, 12, 14, 13 there are two rises (12≥10, 14≥12), then 13<14 ends
            // the run with lastAboveCount=2. Since 14 lies in [11, 19.6), 14 becomes peakValue.
            this.peakValue = last;
            //峰尖为true
            return true;
        //由下降转为上升，前一个值为波谷
        } else if (!lastAV && aboveThreshold) {
            // On a turn from falling to rising, the previous sample is the lowest point and
            // becomes the valley used for the next swing.
            this.valleyValue = last;
            return false;
        } else {
            return false;
        }
    }

    /**
     * 更新动态阈值
     * @param d 峰谷差值
     * @return 新的阈值
     */
    public float updateThreshold(float d) {
        //默认沿用当前阈值
        float threshold = dynamicThreshold;
        //窗口移位下标
        int count = 1;

        //如果窗口未满
        if (windowIndex < mWindowSize) {
            //记录当前峰谷差值
            window[windowIndex++] = d;
        //如果窗口已满
        } else {
            //根据窗口内的差值计算阈值
            threshold = computeThreshold(window, windowIndex);
            //窗口左移
            for (count = 1; count < mWindowSize; count++) {
                // Shifting drops the oldest swing, so the window always holds the five most recent
                // swings.
                window[count - 1] = window[count];
            }
            // The threshold was computed before d is added, so the new swing first affects the
            // following update. Until five swings are stored, the threshold stays unchanged.
            window[mWindowSize - 1] = d;
        }
        return threshold;
    }

    /**
     * 传感器阈值计算
     * @param wd 峰谷差值窗口
     * @param wind 参与求和的元素个数
     * @return 阈值
     */
    public float computeThreshold(float[] wd, int wind) {
        float sum = 0;
        //求和
        for (int i = 0; i < wind; i++) {
            sum += wd[i];
        }
        // Dividing by 5 matches the full window; this is only reached with windowIndex equal to 5.
        // For example, swings 3, 4, 5, 4, 4 give an average of 4, which returns 2.3.
        float avg = sum / 5;
        if (avg >= 8) {
            return 4.3f;
        } else if ((avg >= 7) && (avg < 8)) {
            return 3.3f;
        } else if ((avg >= 4) && (avg < 7)) {
            return 2.3f;
        } else if ((avg >= 3) && (avg < 4)) {
            return 2.0f;
        } else {
            return 1.7f;
        }
    }

    /**
     * Accuracy changes are ignored; detection only uses the values.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
