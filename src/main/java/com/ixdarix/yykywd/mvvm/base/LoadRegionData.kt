/*
 * Loads a three-level province, city and area table from the asset "provincezk.json" on a
 * background thread and keeps it for cascading pickers. Sending MSG_LOAD_DATA to mHandler starts
 * one worker thread, which runs initJsonData. initJsonData reads the text with getJson, parses it
 * with parseData, and fills parallel name and id lists. After that, MSG_LOAD_SUCCESS sets isLoaded
 * on the handler's thread. Each name list and its id list share positions: options2Items[i][c] is
 * the name and index2Items[i][c] is the id of city c in province i.
 */
package com.ixdarix.yykywd.mvvm.base

import android.content.Context
import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixdarix.yykywd.base.BaseActivity
import com.ixdarix.yykywd.mvvm.entity.JsonBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

abstract class LoadRegionData : BaseActivity() {

    /**
     * Replaced by initJsonData with the parsed list; index1Items is then set to this same list
     * object.
     */
    protected var options1Items: ArrayList<JsonBean> = ArrayList()
    protected val options2Items = ArrayList<ArrayList<String>>() // 二级区域
    protected val options3Items = ArrayList<ArrayList<ArrayList<String>>>() //三级区域
    protected var index1Items /*对应id*/ = ArrayList<JsonBean>()
    protected val index2Items = ArrayList<ArrayList<String>>() // 二级区域
    protected val index3Items = ArrayList<ArrayList<ArrayList<String>>>() //三级区域
    /**
     * Becomes true only when MSG_LOAD_SUCCESS is handled, which follows a non-empty parse.
     */
    protected var isLoaded = false
    protected var thread: Thread? = null
    protected val MSG_LOAD_DATA = 0x0001
    internal val MSG_LOAD_SUCCESS = 0x0002
    internal val MSG_LOAD_FAILED = 0x0003

    protected var province_id = 0 //省份ID
    protected var city_id: String? = null //市ID
    protected var county_id: String? = null //区县ID

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * these branches run there, not on the worker.
     */
    protected val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    // thread is never reset, so later MSG_LOAD_DATA messages do nothing, even
                    // after a failed load.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = Thread(Runnable {
                            // 子线程中解析省市区数据
                            initJsonData()
                        })
                        thread?.start()
                    }
                }
                MSG_LOAD_SUCCESS -> {
                    isLoaded = true
                }
                // Nothing is done here, so isLoaded stays false.
                MSG_LOAD_FAILED -> {
                }
            }
        }
    }

    /**
     * Lines are joined with no separator between them. On an IOException it returns whatever was
     * read before the failure.
     */
    fun getJson(context: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            BufferedReader(InputStreamReader(assetManager.open(fileName))).use { bf ->
                var line: String? = bf.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = bf.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Runs on the worker thread and appends to the level-two and level-three lists without
     * clearing them. Repeated runs are avoided only by the thread guard in mHandler.
     */
    internal fun initJsonData() {

        //  获取json数据
        val jsonData = getJson(this, "provincezk.json")
        /**
         * 添加省数据
         * */
        // 解析数据
        options1Items = parseData(jsonData)
        index1Items = options1Items


        for (i in options1Items.indices) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            val indexCityList = ArrayList<String>()//该省的城市列表id（第二级）

            val province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）区

            val indexProvince_AreaList = ArrayList<ArrayList<String>>()//区id

            // Example: a province has city X with areas [A, B] and ids [1, 2], and city Y with no
            // areas. This gives options2Items[i] = [X, Y], options3Items[i] = [[A, B], [""]] and
            // index3Items[i] = [[1, 2], [""]].
            for (c in 0 until options1Items[i].cityList.size) {//遍历该省份的所有城市
                val cityName = options1Items[i].cityList[c].name
                cityList.add(cityName)//添加城市

                indexCityList.add(options1Items[i].cityList[c].name_id.toString())//市id

                val city_AreaList = ArrayList<String>()//该城市的所有地区列表

                val indexCity_AreaList = ArrayList<String>()

                //如果无地区数据，添加空字符串，保持三个选项长度一致
                if (options1Items[i].cityList[c].area == null || options1Items[i].cityList[c].area.size == 0) {
                    city_AreaList.add("")
                    indexCity_AreaList.add("")
                }else{
                    for (d in 0 until options1Items[i].cityList[c].area.size) {//该城市对应地区所有数据
                        val AreaName = options1Items[i].cityList[c].area[d]

                        city_AreaList.add(AreaName)//添加该城市所有地区数据

                        // area_id must have at least as many entries as area, or this index
                        // throws.
                        indexCity_AreaList.add(options1Items[i].cityList[c].area_id[d])//区id
                    }
                }
                province_AreaList.add(city_AreaList)//添加该省所有地区数据

                indexProvince_AreaList.add(indexCity_AreaList)//区id
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            index2Items.add(indexCityList)//市id


            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)

            /**
             * 添加地区id
             */
            index3Items.add(indexProvince_AreaList)
        }

        // Not sent when parseData failed or found no province, so isLoaded stays false.
        if (options1Items.isNotEmpty()) mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)

    }

    /**
     * Any parse exception posts MSG_LOAD_FAILED and returns an empty list. initJsonData then sends
     * no success message.
     */
    fun parseData(result: String?): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()

        try {
            val gson = Gson()

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // JsonBean objects instead of untyped maps.
            return gson.fromJson<ArrayList<JsonBean>>(result, object : TypeToken<ArrayList<JsonBean>>(){}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }

        return detail
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops pending messages so a late MSG_LOAD_SUCCESS is not handled after destroy; the
        // worker thread itself keeps running until it finishes.
        mHandler.removeCallbacksAndMessages(null)

    }
}
