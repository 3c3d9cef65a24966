package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** The job of a long-lived scope: a child that fails does not cancel the others. */
@Suppress("FunctionName")
fun ScopeHolder(): CompletableJob = SupervisorJob()
