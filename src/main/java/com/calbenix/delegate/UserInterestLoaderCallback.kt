/*
 * Runs a two-step load. The first response, a list of areas, fills areaList and the shared
 * hashArea map from id to name. A second POST then fetches the user's interest, using the stored
 * user id and phone. That second callback stores the user id and avatar, resolves the subject and
 * area names, saves them with SpUtils.putUserCxInterest and refreshes mEnjoyStudyFragment. Both
 * maps are cleared after each resolution, so the lookups last for one pass only. The second
 * request starts only when the area response reports success.
 */
package com.calbenix.delegate

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.interview.FlavourActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.model.IntentAreaBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserInterestBean
import com.calbenix.model.VideoTypeBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address

/**
 * hashArea and hashSubject are maps owned by the caller, and this class both fills and clears
 * them. Subject names are looked up in whatever entries hashSubject already holds, because only
 * the default branch writes to it.
 */
class UserInterestLoaderCallback(
        owner: Any,
        private var areaList: List<IntentAreaBean>?,
        private val hashArea: HashMap<String, String>,
        private val delegate: NewHomeDelegate,
        private var subjectList: List<VideoTypeBean>?,
        private val hashSubject: HashMap<String, String>
) : LoaderNetCallBacks<PublicBean<List<IntentAreaBean>>>(owner, false) {
    override fun onError(response: Response<PublicBean<List<IntentAreaBean>>>?) {
        super.onError(response)
    }

    override fun onResult(result: PublicBean<List<IntentAreaBean>>) {
        if (result.success) {
            areaList = result.entity
            run {
                var i = 0
                val size = result.entity.size
                while (i < size) {
                    // Keys are ids as strings, so an area with id 12 maps "12" to its areaName,
                    // which matches the toString lookups in the interest callback.
                    hashArea[result.entity[i].id.toString()] = result.entity[i].areaName
                    i++
                }
            }
            // The request is sent only after hashArea is filled, so the interest callback can look
            // area names up in it.
            OkGo.post<PublicBean<UserInterestBean>>(Address.GET_USER_INTEREST).params("fkUserUser", SpUtils.getUserId()).params("userMobile", SpUtils.getUserPhone())
                    .execute(object : SimpleJsonCallback<PublicBean<UserInterestBean>, HomeActivity>(delegate.activity as HomeActivity, false, null, null, null) {


                        override fun onResult(result: PublicBean<UserInterestBean>) {
                            var fkIntelligentEduFlowSubject: Int
                            var fkSysArea: Int
                            var subjectName: String
                            var areaName: String
                            if (result.success && result.entity != null) {
                                SpUtils.putCxUserId(result.entity.id)
                                if (result.entity.userAvatar != null) {
                                    SpUtils.putUserHead(result.entity.userAvatar)
                                }
                                fkIntelligentEduFlowSubject = result.entity.fkIntelligentEduFlowSubject
                                fkSysArea = result.entity.fkSysArea
                                subjectName = ""
                                areaName = ""
                                // Both ids being 0 means no interest is saved yet, so the first
                                // subject and the first area become the defaults. If a list is
                                // null or empty, its id stays 0 and its name stays empty.
                                if (fkIntelligentEduFlowSubject == 0 && fkSysArea == 0) {
                                    if (subjectList != null && subjectList!!.isNotEmpty()) {
                                        fkIntelligentEduFlowSubject = subjectList!![0].id
                                        hashSubject[fkIntelligentEduFlowSubject.toString()] = subjectList!![0].subjectName
                                        subjectName = subjectList!![0].subjectName
                                    }
                                    if (areaList != null && areaList!!.isNotEmpty()) {
                                        fkSysArea = areaList!![0].id
                                        hashArea[fkSysArea.toString()] = areaList!![0].areaName
                                        areaName = areaList!![0].areaName
                                    }
                                    hashSubject.clear()
                                    hashArea.clear()
                                    SpUtils.putUserCxInterest(fkIntelligentEduFlowSubject, subjectName, fkSysArea, areaName)
                                } else {
                                    // A missing key gives an empty name rather than the text
                                    // "null", which toString() on a null lookup would return.
                                    subjectName = if (hashSubject.containsKey(result.entity.fkIntelligentEduFlowSubject.toString())) hashSubject[result.entity.fkIntelligentEduFlowSubject.toString()].toString() else ""
                                    areaName = if (hashArea.containsKey(result.entity.fkSysArea.toString())) hashArea[result.entity.fkSysArea.toString()].toString() else ""
                                    SpUtils.putUserCxInterest(result.entity.fkIntelligentEduFlowSubject, subjectName, result.entity.fkSysArea, areaName)
                                    hashSubject.clear()
                                    hashArea.clear()
                                }
                                // The refresh runs only when the response succeeded and its entity
                                // is not null.
                                delegate.mEnjoyStudyFragment.viewRefresh(false)
                            }
                        }

                        override fun onError(response: Response<PublicBean<UserInterestBean>>?) {
                            // On error, FlavourActivity is started with true before the base error
                            // handling runs.
                            FlavourActivity.startAction(delegate.context,true)
                            super.onError(response)
                        }
                    })
        }

    }
}
