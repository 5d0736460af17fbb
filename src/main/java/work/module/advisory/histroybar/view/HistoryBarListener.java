package work.module.advisory.histroybar.view;

//历史记录监听器
public interface HistoryBarListener extends WeekSelectListener {

}
