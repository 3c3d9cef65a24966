package limits

import launch.WorkLauncher

/** Holds the launcher that stops work once a limit (such as a timeout) is reached. */
class LauncherHolder(val launcher: WorkLauncher)
