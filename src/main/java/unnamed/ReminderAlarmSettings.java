/*
 * Abstract holder of one reminder alarm's settings in public fields with plain getters and
 * setters. Subclasses supply the defaults through reset, which the constructor calls. getTitle and
 * getLabel turn a null into an empty string and keep it, and setHourOfDay wraps hours of 24 and
 * above. copy gives a clone whose array, pattern and sound uri are new objects.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Calendar;

import work.module.remind.ReminderUtil;

public abstract class ReminderAlarmSettings implements Cloneable{
	public long lastShown = -1L;
	public int snoozeCount = 0;
	public int frequency = 0;
	public int timesShown = 0;
	// 一天中的小时
	public int hourOfDay = 0;
	// 一个小时的分钟
	public int minute = 0;
	public int iconStyle = 0;
	public Uri soundUri = null;
	public boolean enabled = false;
	public boolean repeating = false;
	public RepeatDays pattern = null;
	public String title = "";
	public String label = "";
	public String[] messages = null;
	public int messageSlot = 0;
	public Calendar calendar = null;
	public long timestamp = 0L;
	public int interval = 0;
	public int snoozeLength = 0;

	public int weekday = 0;

	public ReminderAlarmSettings() {
		// reset runs from this constructor, before any subclass field initializers, so such
		// initializers would overwrite what reset set. reset must leave messages non-null, because
		// the next line reads its length.
		reset();
		// Set to one past the message count: with 3 messages, messageSlot starts at 4.
		messageSlot = getMessages().length + 1;
	}

	abstract void reset();

	public String describeNext(Context context) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hourOfDay);
		c.set(Calendar.MINUTE, minute);
		return ReminderUtil.formatTime(context, c);
	}

	public int getSnoozeCount() {
		return snoozeCount;
	}

	public void setSnoozeCount(int snoozeCount) {
		this.snoozeCount = snoozeCount;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int daily) {
		frequency = daily;
	}

	public int getTimesShown() {
		return timesShown;
	}

	public void setTimesShown(int dailyShown) {
		this.timesShown = dailyShown;
	}

	public int getHourOfDay() {
		return hourOfDay;
	}

	public void setHourOfDay(int hour) {
		// Example: 25 is stored as 1 and 48 as 0. Values below 24, negative ones included, are
		// kept as given.
		hourOfDay = hour >= 24 ? hour % 24 : hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public Uri getSoundUri() {
		return soundUri;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public long getLastShown() {
		return lastShown;
	}

	public void setLastShown(long lastShown) {
		this.lastShown = lastShown;
	}

	public boolean isRepeating() {
		return repeating;
	}

	public void setRepeating(boolean repeating) {
		this.repeating = repeating;
	}

	public RepeatDays getPattern() {
		return pattern;
	}

	public void setPattern(RepeatDays pattern) {
		this.pattern = pattern;
	}

	public String[] getMessages() {
		return messages;
	}

	public void setMessages(String[] messages) {
		this.messages = messages;
	}

	public String getTitle() {
		if (title == null) {
			title = "";
		}
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLabel() {
		if (label == null) {
			label = "";
		}
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getSnoozeLength() {
		return snoozeLength;
	}

	public void setSnoozeLength(int snoozeLength) {
		this.snoozeLength = snoozeLength;
	}

	public int getWeekday() {
		return weekday;
	}

	public void setWeekday(int weekday) {
		this.weekday = weekday;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Delegates to copy, so clone and copy give the same result; clone only widens the type to
		// Object.
		return copy();
	}

	public ReminderAlarmSettings copy() throws CloneNotSupportedException {
		// super.clone first copies every field by value. The lines below reassign most of them and
		// give messages, pattern and soundUri fresh objects, so edits to the copy's array or
		// pattern leave this one alone.
		ReminderAlarmSettings rs = (ReminderAlarmSettings) super.clone();
		rs.label = label;
		rs.timesShown = timesShown;
		rs.repeating = repeating;
		rs.hourOfDay = hourOfDay;
		rs.lastShown = lastShown;
		rs.enabled = enabled;
		rs.title = title;
		rs.minute = minute;
		rs.frequency = frequency;
		rs.messages = messages == null ? null : messages.clone();
		rs.messageSlot = messageSlot;
		rs.pattern = pattern == null ? null : new RepeatDays(pattern.getDays());
		// The uri is rebuilt from its string form to get a separate object.
		rs.soundUri = (soundUri != null) ? Uri.parse(soundUri.toString()) : null;
		rs.iconStyle = iconStyle;
		rs.snoozeCount = snoozeCount;
		rs.interval = interval;
		return rs;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

}
