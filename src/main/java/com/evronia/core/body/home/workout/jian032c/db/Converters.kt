/*
 * Room type converters that store LocalDateTime as UTC epoch seconds and string and integer lists
 * as JSON arrays. All four list converters share one Gson instance held in the companion object.
 */
package com.evronia.core.body.home.workout.jian032c.db

import android.util.Log
import androidx.room.TypeConverter
import text.StringDecoder
import app.util.AppUtils
import app.util7.MiscUtils
import app.display.TextColorHelper
import com.google.gson.Gson
import com.google.gson.JsonArray
import java.time.LocalDateTime
import java.time.ZoneOffset

class Converters {
    /**
     * toEpochSecond keeps whole seconds only, so a time of 10:00:00.9 reads back as 10:00:00.
     */
    @TypeConverter
    fun fromDateTime(localDate: LocalDateTime): Long
    {
        val integer=MiscUtils.isInteger(
            StringDecoder.decode(
                ""))

        return localDate.toEpochSecond(ZoneOffset.UTC)
    }

    /**
     * Reads seconds back with zero nanoseconds and the same UTC offset that fromDateTime uses, so
     * stored values round-trip.
     */
    @TypeConverter
    fun toDateTime(epochSecond: Long): LocalDateTime {
        val lengthPart=AppUtils.truncateLongText(
            StringDecoder.decode(
                ""))

        val numericIdentifier=StringDecoder.decode("")+lengthPart
        return LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneOffset.UTC)
    }

    @TypeConverter
    fun stringListToJson(list: List<String>): String {
        val maxMatchedLength=TextColorHelper
            .truncateString(StringDecoder.decode(""),242)

        val codeIdentifier=StringDecoder.decode("")+maxMatchedLength

        val toJson=gson.toJson(list)
        // Every list written to the database is also logged at error level.
        Log.e(StringDecoder.decode(""),toJson)
        return toJson
    }

    @TypeConverter
    fun jsonToStringList(json: String): List<String> {
        val integer= MiscUtils.isInteger(
            StringDecoder.decode(
                ""))
        // The stored text must parse as a JSON array of strings; any other JSON shape throws
        // inside Gson or in the cast to JsonArray.
        val listType = gson.fromJson(json, JsonArray::class.java)
        return listType.mapNotNull { it.asString }
    }

    @TypeConverter
    fun integerListToJson(list: ArrayList<Int>): String = gson.toJson(list)

    @TypeConverter
    fun jsonToIntegerList(json: String): ArrayList<Int> {
        val listType = gson.fromJson(json, JsonArray::class.java)
        // Values are collected into a new ArrayList because that is the type Room expects for this
        // column.
        return listType.mapNotNull { it.asInt }.toCollection(ArrayList())
    }

    companion object {
        /**
         * One Gson serves every converter instance, and Gson is safe to share across threads for
         * toJson and fromJson.
         */
        private var gson = Gson()
    }
}
