package appupdate

import com.google.android.play.core.install.InstallState

/** The state of a flexible update: [status] is the store's install status (11 = downloaded). */
class UpdateState(val status: Int, val bytesDownloaded: Long, val totalBytesToDownload: Long) {
    constructor(state: InstallState) : this(state.installStatus(), state.bytesDownloaded(), state.totalBytesToDownload())
}
