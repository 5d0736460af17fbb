/*
 * Shared base for the step sources. It holds the context, sensor manager, running stepCount and
 * listener, while subclasses supply startListening and stopListening. Callers use register(),
 * which gets the sensor service, lets the subclass register, and returns whether any sensor was
 * registered.
 */
package work.module.feetstep;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 计步传感器基类
 * Base class for pedometers.
 */
public abstract class StepSensorBase implements SensorEventListener {

	private Context context;

	//传感器管理器
	protected SensorManager sensorManager;
	/**
	 * register() does not reset this total, so it carries over across re-registration.
	 */
	protected int stepCount = 0;


	//计步传感器状态
	protected boolean sensorAvailable = false;

	//计步监听器
	protected StepCountListener listener;

	/**
	 * 注册传感器监听，并设置传感器是否可用
	 */
	protected abstract void startListening();

	/**
	 * 停止监听计步传感器
	 */
	public abstract void stopListening();

	public StepSensorBase(Context context, StepCountListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * 步数统计中的传感器状态注册及初始化
	 * @return 传感器是否可用
	 */
	public boolean register() {

		//如果已有传感器管理器，先取消监听
		if(sensorManager != null){
			// Dropping any existing registration first keeps events from arriving twice after
			// repeated register() calls.
			sensorManager.unregisterListener(this);
			sensorManager = null;
		}

		//创建实例化
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

		//注册传感器监听
		startListening();

		// The subclass's startListening has just set this flag.
		return sensorAvailable;
	}
}
