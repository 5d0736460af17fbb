/*
 * Holds the singleton's training and course data, which Gson parses from two cached JSON files.
 * Training entries go into a SparseArray keyed by their id, and courses are wrapped as CourseNode
 * objects numbered by list position. load and reload run the same steps in the same order:
 * training first, then courses. Until either has run, both lookups return null, and an empty file
 * leaves the earlier data in place.
 */
package unnamed

import android.text.TextUtils
import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.calleto.android.DebugLog
import work.module.base.BaseMainApp
import work.module.lessons.entity.res.CourseRes
import work.module.lessons.entity.res.TrainingRes

class CourseDataManager private constructor() {

    private var courses: MutableList<CourseNode>? = null
    /**
     * A successful parse replaces this with a new instance, and if an entry throws mid-loop, the
     * entries put before it stay.
     */
    private var trainingMap: SparseArray<TrainingRes>? = null
    private val tag = "CourseResDataMgr"

    companion object {
        @JvmStatic
        val trainingIdKey: String
            get() = "training_id"

        @JvmStatic
        val scheduleIdKey: String
            get() = "schedule_id"

        @JvmStatic
        val courseIdKey: String
            get() = "course_id"

        @JvmStatic
        val instance: CourseDataManager by lazy { CourseDataManager() }
    }

    fun load() {
        loadTrainingData()
        loadCourseList()
    }

    fun reload() {
        loadTrainingData()
        loadCourseList()
    }

    private fun loadTrainingData() {
        val content = CacheConfig.read(BaseMainApp.getInstance(), "ft/mr")
        if (TextUtils.isEmpty(content)) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(tag, "initTrainingData: get training file failed")
            }
            return
        }
        try {
            // If the top-level value isn't an array, this returns without touching the existing
            // map.
            val array = JsonParser().parse(content).takeIf { it.isJsonArray }?.asJsonArray ?: return
            trainingMap = SparseArray(array.size())
            val gson = Gson()
            for (i in 0 until array.size()) {
                val res = gson.fromJson(array[i], TrainingRes::class.java)
                // A later entry with the same id overwrites the earlier one.
                res?.let { trainingMap?.put(it.id, it) }
            }
        } catch (e: Exception) {
            if (DebugLog.isEnabled()) {
                e.printStackTrace()
                DebugLog.log(tag, "initTrainingData: parser training data exception")
            }
        }
    }

    private fun loadCourseList() {
        val content = CacheConfig.read(BaseMainApp.getInstance(), "fc/mo")
        if (TextUtils.isEmpty(content)) {
            if (DebugLog.isEnabled()) {
                DebugLog.log(tag, "initCourseList: get course file failed")
            }
            return
        }
        try {
            val list = GsonBuilder().create().fromJson<List<CourseRes>>(
                content,
                object : TypeToken<List<CourseRes>>() {}.type
            )
            if (DebugLog.isEnabled()) {
                DebugLog.log(tag, "initCourseList: ${list.size}")
            }
            // An empty result keeps the current courses rather than clearing them.
            if (list.isNullOrEmpty()) return
            setCourses(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the existing list but rebuilds every CourseNode with its position as the first
     * argument, so the third course becomes CourseNode(2, course).
     */
    private fun setCourses(list: List<CourseRes>) {
        if (courses == null) {
            courses = mutableListOf()
        } else {
            courses?.clear()
        }
        list.forEachIndexed { index, course ->
            courses?.add(CourseNode(index, course))
        }
        if (DebugLog.isEnabled()) {
            DebugLog.log(tag, "setTrainingData: ${courses?.size}")
        }
    }

    /**
     * Returns copy() of the cached entry rather than the map's own object, or null if nothing is
     * loaded or the id is absent.
     */
    fun getTraining(id: Int): TrainingRes? = trainingMap?.get(id)?.copy()

    /**
     * Scans the list on CourseNode.id and returns null before a load or when nothing matches.
     */
    fun getCourse(id: Int): CourseNode? = courses?.find { it.id == id }
}
