package com.calbenix.delegate

import com.calbenix.model.IntentAreaBean
import com.calbenix.model.PublicBean
import com.calbenix.model.VideoTypeBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import com.lzy.okgo.OkGo

/**
 * First step of loading a logged-in user's interest: takes the subject list (subject id to name),
 * then requests the area list, which UserInterestLoaderCallback carries on to the user's stored
 * interest. subjectList is the list known before the request (null when none). isFromSelf tells
 * whether the user's own action (login) started the chain; both start the same chain.
 */
open class UserInterestCallback(
    private val delegate: NewHomeDelegate,
    private var subjectList: List<VideoTypeBean>?,
    private val isFromSelf: Boolean
) : LoaderNetCallBacks<PublicBean<List<VideoTypeBean>>>(delegate, false) {

    override fun onResult(result: PublicBean<List<VideoTypeBean>>) {
        if (!result.success || result.entity == null) return
        subjectList = result.entity
        val hashSubject = HashMap<String, String>()
        for (subject in result.entity) hashSubject[subject.id.toString()] = subject.subjectName ?: ""
        OkGo.get<PublicBean<List<IntentAreaBean>>>(Address.CHANGXUE_AREA_LIST)
            .execute(UserInterestLoaderCallback(delegate, null, HashMap(), delegate, subjectList, hashSubject))
    }
}
