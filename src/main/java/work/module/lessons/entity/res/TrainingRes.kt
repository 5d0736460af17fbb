/*
 * Immutable record of one training exercise's details; only the video and text description fields
 * may be null.
 */
package work.module.lessons.entity.res

data class TrainingRes (val id:Int,
val name:String   ,
val time:Int   ,
val repeat:Int ,
val cal:Int,
val category:Int,
val difficulty:Int,
val skip:Int,
val videoUrl:String?,
val briefDesc:String?,
val desc:String?,
val tts:String? ,
val mediaUri:String,
val previewUri:String)
