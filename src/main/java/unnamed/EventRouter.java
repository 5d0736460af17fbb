/*
 * Fans out stat records and attribution events to a list of EventCollector objects. Each collector
 * first declares through shouldCollect whether it wants a given src type and event name.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventRouter {
	List<EventCollector> listeners = new ArrayList<>();
 
	/**
	 * Static holding list: each new router takes over all its entries and empties it, so only the
	 * next router built receives them.
	 */
	static List<EventCollector> pendingListeners = new ArrayList<>();
	
	public EventRouter(AppEnvironment env) {
		// 添加默认监听器
		addListener(new StatsBasicInfoReporter(env));
		// addAll skips the null and duplicate checks that addListener applies.
		listeners.addAll(pendingListeners);
		pendingListeners.clear();
	}

	// 只分发带有 src 和 event 的 JSON 记录
	public void dispatchJson(StatRecord record) {
		JSONObject json = record.getJson();
		if (json == null)
			return;
		
		int type = json.optInt("src", 0);
		String name = json.optString("event", "");
		// Records whose src is 0 or missing, or whose event name is empty or missing, go to no
		// collector.
		if (type == 0 || TextUtils.isEmpty(name)) {
			return;
		}

		for (EventCollector l : listeners) {
			if (l.shouldCollect(type, name)) {
				l.fillRecord(record, json);
			}
		}
	}

	public void addListener(EventCollector l) {
		if (l == null || listeners.contains(l)) {
			return;
		}

		listeners.add(l);
	}


	public void dispatchEvent(AttributionEvent event) {
		int type = event.getType();
		String name = event.getName();
		for (EventCollector l : listeners) {
			if (l.shouldCollect(type, name))
				l.addAttributes(event);
		}
	}
	
	
	public void notifyEvent(AttributionEvent event) {
		int type = event.getType();
		String name = event.getName();
		for (EventCollector l : listeners) {
			if (l.shouldCollect(type, name))
				l.addTimestamp(event);
		}
	}
}
