/*
 * Holds display state for one slot in a MajorItemView row: a day when schedule is set, or
 * otherwise a trailing icon or an empty spacer. The status checks compare the day's schedule id
 * with the owner's currentScheduleId, so their results change when that id changes.
 */
package work.module.homepage;

import unnamed.ReminderSettings;
import unnamed.ScheduleDay;

/**
 * State for one slot. Its schedule id is compared with owner.currentScheduleId.
 */
public class ItemBean {
    final MajorItemView owner;

    boolean spacer; // 标记当前视图组件为空白占位空间
    boolean unavailable;    // 标记当前item不可用
    String label;   // 标签
    int progress;   // 进度值
    ScheduleDay schedule;   // 数据对象
    boolean placeholder;    //是否显示图标占位

    ItemBean(MajorItemView owner) {
        this.owner = owner;
    }

    boolean isCompleted() {
        if (progress == 100 || isLocked()) {//已完成 或者 处于LOCK 状态
            return true;
        }
        return false;
    }

    boolean isCurrent() {
        if(schedule == null)return false;
        return schedule.getScheduleId() == owner.currentScheduleId;
    }

    boolean isLocked() {
        // Locked means unavailable and before the current day; with current 5 and id 3 it gives
        // true, and isCompleted then counts the day as done.
        return schedule != null && unavailable && (owner.currentScheduleId > schedule.getScheduleId());
    }

    public boolean isFuture() {
        if(schedule == null)  return false;
        return schedule.getScheduleId() > owner.currentScheduleId;
    }

    public boolean tryUnlock() {
        if (schedule == null)   {
            return false;
        }
        int scheduleId = schedule.getScheduleId();
        // Day 1 and earlier days are unlocked and recorded as a side effect, while the current or
        // a later day only reports the stored state.
        if (scheduleId == 1 || scheduleId < owner.currentScheduleId) {
            ReminderSettings.getInstance().unlockItem(scheduleId);
            return true;
        }
        return ReminderSettings.getInstance().isItemUnlocked(scheduleId);
    }
}
