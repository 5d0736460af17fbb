/*
 * Builds and sends fixed-name analytics events for a rating prompt, a reminder dialog and step and
 * goal screens, all through one shared EventQueue. Each public method names its event, may attach
 * one string or number value, and sends it at once; rateStar is the one method that returns the
 * event unsent. The event helper creates the queue from the app context when none exists yet.
 */
package unnamed;

import android.support.annotation.IntRange;

import work.module.base.BaseMainApp;

public class RateAndStepEvents<T> {
    /**
     * Falls back to EventQueue.create with the base app's context when getInstance returns null,
     * so these methods still work before the queue has been set up.
     */
    protected static AnalyticsEvent event(String event) {
        EventQueue queue = EventQueue.getInstance();
        if (queue == null) {
            queue = EventQueue.create(BaseMainApp.getAppContext());
        }

        return queue.newEvent(event);
    }



    /*-------------rate--------------------*/
    public static void rateContact() {
        event("gp_rate_contact")
                .send();
    }

    /**
     * 弹出评分
     */
    public static void rateShow(String from) {
        event("gp_rate_show")
                .putString("from",from)
                .send();
    }

    /**
     * 去评分
     */
    public static void rateGp() {
        event("gp_rate_gp")
                .send();
    }

    /**
     * 评分
     */
    public static AnalyticsEvent rateStar(@IntRange(from = 1, to = 5) int star) {
      // Returns the event with the star count attached but does not send it, so the caller must
      // call send and may add more fields first; the annotation marks 1 to 5 as the expected
      // range, but nothing here checks it.
      return   event("gp_rate_star")
                .putNumber("star",star);
    }

    /*---------- remind dialog call -----------------*/

    public static void remindDialogShow(String from) {
        // Event names such as remind_dailog_f are sent verbatim, so changing their spelling would
        // record a different event name.
        event("remind_dailog_f")
                .putString("from",from)
        .send();
    }

    public static void remindDialogSetting(String from) {
        event("remind_dailog_setting")
                .putString("from",from)
        .send();
    }

    public static void remindDialogCancel(String from) {
        event("remind_dailog_cancle")
                .putString("from",from)
                .send();
    }

    /*----------- step event call -------------------*/

    public static void stepDetailShow(int where) {
        // The caller's number goes under the generic eb_key1 parameter, and its meaning is left to
        // the caller.
        event("step_detail_f")
                .putNumber("eb_key1", where)
                .send();
    }

    /**
     * 设置页打开
     */
    public static void stepSetShow() {
        event("step_set_f")
                .send();
    }

    /**
     * 设置页开关点击
     */
    public static void stepSwitchClick(int key) {
        event("step_switch_c")
                .putNumber("eb_key1", key)
                .send();
    }

    /**
     * 设置页功能点击
     */
    public static void stepServiceClick(int key) {
        event("step_service_c")
                .putNumber("eb_key1", key)
                .send();
    }

    /**
     * 设置页目标修改点击
     */
    public static void goalSetClick() {
        event("goal_set_c")
                .send();
    }

    /**
     * 目标修改页显示
     */
    public static void goalSetShow() {
        event("goal_set_f")
                .send();
    }

    /**
     * 目标修改页输入点击
     */
    public static void goalSetEnterClick(String key) {
        // Unlike the other step events, this one sends eb_key1 as a string.
        event("goal_SetEnter_c")
                .putString("eb_key1", key)
                .send();
    }

    /**
     * 目标修改页取消点击
     */
    public static void goalSetClose() {
        event("goal_set_close")
                .send();
    }

    /**
     * 阶段一进度页显示
     */
    public static void stepProgressShow() {
        event("step_progress_f")
                .send();
    }

    public static void stepProgressClick(int key) {
        event("step_progress_c")
                .putNumber("eb_key1", key)
                .send();
    }

    public static void stepFinishShow() {
        event("step_finish_f")
                .send();
    }

    public static void stepFinishClick() {
        event("step_finish_c")
                .send();
    }

    public static void stepFinishDShow() {
        event("step_finish_d_f")
                .send();
    }

    public static void stepStatus(int key) {
        event("step_status")
                .putNumber("eb_key1", key)
                .send();
    }
}
