/*
 * Holds pending stat records in memory in three priority lists (now, lazy, common), backed by a
 * TaskStore, as one process-wide instance. addTask inserts a record into the store and its list.
 * Removal deletes it from both, and once every list is empty up to 1000 rows are reloaded from the
 * database. Callers read batches with getTasks, then remove the records they handled with
 * removeTask, removeAll or removeByIds, or raise the retry count of failed ones with retryAll.
 */
package unnamed;

import android.content.Context;

import com.talrabex.watcher.event.Priority2;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

public class TaskQueue {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile TaskQueue instance = null;

    private Vector<StatRecord> commonTasks = new Vector<StatRecord>();
    private Vector<StatRecord> nowTasks = new Vector<StatRecord>();
    private Vector<StatRecord> lazyTasks = new Vector<StatRecord>();
    private TaskStore store;
    private boolean enabled;

    private TaskQueue(Context context, boolean enabled) {
        this.store = TaskStore.getInstance(context);
        this.enabled = enabled;
        loadTasks();
    }

    /**
     * Only the first call's context and enabled flag take effect; later arguments are ignored.
     */
    public static TaskQueue getInstance(Context context, boolean enabled) {
        if (instance == null) {
            synchronized (TaskQueue.class) {
                if (instance == null) {
                    instance = new TaskQueue(context, enabled);
                }
            }
        }
        return instance;
    }

    // 内存中没有记录时，从数据库载入最多1000条
    private void loadTasks() {
        // When disabled, nothing is read from the database, so memory holds only tasks added in
        // this process.
        if (this.enabled) {
            // Refills only when all three lists are empty, so the call from removeTask does
            // nothing while any task remains.
            if (size() > 0) {
                return;
            }
            List<StatRecord> products = null;
            if (enabled) {
                // The store must be a TaskDatabase, or the cast throws ClassCastException.
                products = ((TaskDatabase) this.store).query(1000);
            }

            if (products != null) {
                for (StatRecord item : products) {
                    // A null row stops loading, and the rows after it are not added.
                    if (null == item) {
                        return;
                    }
                    // Any type other than now or lazy lands in common.
                    if (item.getType() == Priority2.now) {
                        this.nowTasks.add(item);
                    } else if (item.getType() == Priority2.lazy) {
                        this.lazyTasks.add(item);
                    } else {
                        this.commonTasks.add(item);
                    }

                }
            }
        }
    }

    /**
     * 更新一个失败的task
     */
    private boolean retryTask(StatRecord task) {
        // The count rises in memory first, then the new value is written by row id. The result is
        // the store's result, or false for null.
        if (task != null) {
            task.setRetryCount(task.getRetryCount() + 1);
            return store.updateRetryCount(task.getRowId(), task.getRetryCount());
        }
        return false;
    }

    public int size() {
        return commonTasks.size() + nowTasks.size() + lazyTasks.size();
    }

    /**
     * An unknown or null priority gives 0.
     */
    public int sizeOf(Priority2 priority2) {
        Vector<StatRecord> list = null;
        if (Priority2.lazy == priority2) {
            list = lazyTasks;
        } else if (Priority2.now == priority2) {
            list = nowTasks;
        } else if (Priority2.common == priority2) {
            list = commonTasks;
        } else {
            return 0;
        }
        return list.size();
    }

    public StatRecord addTask(Priority2 priority2, JSONObject items) {
        if (items == null) {
            return null;
        }

        StatRecord task = new StatRecord(priority2, items);
        // The task is added to its list whatever insert returns. A negative id leaves it there
        // without a row id, and the method returns null.
        long id = store.insert(task);

        Vector<StatRecord> tasks;
        // Any priority other than lazy or now, null included, goes to common.
        if (Priority2.lazy == priority2) {
            tasks = lazyTasks;
        } else if (Priority2.now == priority2) {
            tasks = nowTasks;
        } else {
            tasks = commonTasks;
        }
        tasks.add(task);

        if (id >= 0) {
            task.setRowId(id);
            return task;
        }
        return null;
    }

    /**
     * 从内存中提取
     */
    public Vector<StatRecord> getTasks(Priority2 priority2, int count) {
        // Copies up to count tasks from the front of the chosen list into a new Vector, in
        // insertion order. With 5 lazy tasks and count 3 it copies tasks 0 to 2. A negative count,
        // an empty list or an unknown priority gives an empty result, and count 0 also gives an
        // empty result because subList(0, 0) is empty.
        Vector<StatRecord> itemArray = new Vector<StatRecord>();
        if (count < 0) {
            return itemArray;
        }

        if (Priority2.lazy == priority2) {
            List<StatRecord> items;
            if (lazyTasks.size() > count) {
                items = lazyTasks.subList(0, count);
            } else if (lazyTasks.size() > 0) {
                items = lazyTasks;
            } else {
                return itemArray;
            }
            // The returned Vector is separate from the live list, so later removals do not change
            // it.
            itemArray.addAll(items);
        } else if (Priority2.now == priority2) {
            List<StatRecord> items;
            if (nowTasks.size() > count) {
                items = nowTasks.subList(0, count);
            } else if (nowTasks.size() > 0) {
                items = nowTasks;
            } else {
                return itemArray;
            }
            itemArray.addAll(items);
        } else if (Priority2.common == priority2) {
            List<StatRecord> items;
            if (commonTasks.size() > count) {
                items = commonTasks.subList(0, count);
            } else if (commonTasks.size() > 0) {
                items = commonTasks;
            } else {
                return itemArray;
            }
            itemArray.addAll(items);
        }

        return itemArray;
    }

    /**
     * 按记录id删除一个task
     */
    public void removeById(long id) {
        // Searches common, then now, then lazy, and removes only the first match. Returning right
        // after removeTask stops iterating a Vector that was just changed, which would otherwise
        // throw ConcurrentModificationException.
        for (StatRecord task : commonTasks) {
            if (null != task) {
                if (id == task.getRowId()) {
                    removeTask(task);
                    return;
                }
            }
        }

        for (StatRecord task : nowTasks) {
            if (null != task) {
                if (id == task.getRowId()) {
                    removeTask(task);
                    return;
                }
            }
        }

        // break plays the same role as the returns above, ending the scan after the list changed.
        Iterator<StatRecord> tasks = lazyTasks.iterator();
        while (tasks.hasNext()) {
            StatRecord task = tasks.next();
            if (null != task) {
                if (id == task.getRowId()) {
                    removeTask(task);
                    break;
                }
            }
        }
    }

    /**
     * 删除一个task
     */
    public void removeTask(StatRecord task) {
        if (task == null) {
            return;
        }
        Vector<StatRecord> tasks;
        // A task whose type matches none of the three is still deleted from the store by its row
        // id.
        if (task.getType() == Priority2.common) {
            tasks = commonTasks;
            tasks.remove(task);
        } else if (task.getType() == Priority2.now) {
            tasks = nowTasks;
            tasks.remove(task);
        } else if (task.getType() == Priority2.lazy) {
            tasks = lazyTasks;
            tasks.remove(task);
        }
        store.delete(task.getRowId());

        // This reloads from the database only once memory is empty.
        loadTasks();
    }

    /**
     * 删除tasks
     */
    public void removeAll(List<StatRecord> items) {
        // Null entries are skipped inside removeTask.
        if (items != null && items.size() != 0) {
            for (StatRecord task : items) {
                removeTask(task);
            }
        }
    }

    // 每个id只删除第一个匹配的task，依次查找common、now、lazy
    public void removeByIds(long[] idx) {
        if (idx == null || idx.length == 0) {
            return;
        }
        // The labeled continue moves to the next id right after a removal, so the list that just
        // changed is not iterated further. With ids {7, 9}, finding 7 in common jumps straight to
        // searching 9.
        ids:
        for (long index : idx) {
            for (StatRecord task : commonTasks) {
                if (null != task) {
                    if (index == task.getRowId()) {
                        removeTask(task);
                        continue ids;
                    }
                }
            }

            for (StatRecord task : nowTasks) {
                if (null != task) {
                    if (index == task.getRowId()) {
                        removeTask(task);
                        continue ids;
                    }
                }
            }

            for (StatRecord task : lazyTasks) {
                if (null != task) {
                    if (index == task.getRowId()) {
                        removeTask(task);
                        // break ends the lazy scan, and the outer loop takes the next id.
                        break;
                    }
                }
            }
        }

    }

    /**
     * 更新需要重试的记录
     */
    public void retryAll(List<StatRecord> items) {
        // A null list throws NullPointerException, while null items are skipped by retryTask.
        for (StatRecord task : items) {
            retryTask(task);
        }
    }

}
