package com.calbenix.delegate

import com.calbenix.model.IntentAreaBean
import com.calbenix.model.PublicBean
import com.calbenix.model.VideoTypeBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.lzy.okgo.OkGo

/**
 * Interest of a user who is not logged in: while none is stored, the first subject of the
 * subject list and the first area of the area list become the stored interest
 * (SpUtils.putUserCxInterest). subjectName, subjectId and areaName are the choice so far ("" and
 * 0 when nothing was chosen); subjectList is the list known before the request (null when none).
 */
open class UserInterestNoLoginCallback(
    private val delegate: NewHomeDelegate,
    private var subjectList: List<VideoTypeBean>?,
    private var subjectName: String,
    private var subjectId: Int,
    private var areaName: String
) : LoaderNetCallBacks<PublicBean<List<VideoTypeBean>>>(delegate, false) {

    override fun onResult(result: PublicBean<List<VideoTypeBean>>) {
        if (!result.success || result.entity.isNullOrEmpty()) return
        // An interest chosen before is kept.
        if (SpUtils.getUserCxInterest()[0] != 0) return
        subjectList = result.entity
        if (subjectId == 0) {
            subjectId = result.entity[0].id
            subjectName = result.entity[0].subjectName ?: ""
        }
        OkGo.get<PublicBean<List<IntentAreaBean>>>(Address.CHANGXUE_AREA_LIST)
            .execute(object : LoaderNetCallBacks<PublicBean<List<IntentAreaBean>>>(delegate, false) {
                override fun onResult(result: PublicBean<List<IntentAreaBean>>) {
                    val area = result.entity?.firstOrNull { areaName.isNotEmpty() && it.areaName == areaName }
                        ?: result.entity?.firstOrNull()
                    if (!result.success || area == null) return
                    areaName = area.areaName ?: ""
                    SpUtils.putUserCxInterest(subjectId, subjectName, area.id, areaName)
                }
            })
    }
}
