package result

import android.content.Intent

/** The result an started activity or intent sender gave back: its code and its data. */
class ResultData(val resultCode: Int, val data: Intent?)
