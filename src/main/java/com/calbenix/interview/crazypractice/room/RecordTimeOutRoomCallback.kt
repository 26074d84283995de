/*
 * Callback tied to the given AppCompatDelegate for a request that returns Model<String>; onResult
 * reads only the success flag and takes no other step.
 */
package com.calbenix.interview.crazypractice.room

import androidx.appcompat.app.AppCompatDelegate
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks

class RecordTimeOutRoomCallback(delegate: AppCompatDelegate) : LoaderNetCallBacks<Model<String>> (delegate, true){
    override fun onResult(result: Model<String>) {
        if (result.success){

        }else {

        }
    }
}
