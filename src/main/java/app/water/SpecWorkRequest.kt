package app.water

import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec
import java.util.UUID

/** A work request made from a spec that [PayloadHolder.build] put together: its id, the spec and
 * the tags. */
class SpecWorkRequest(id: UUID, workSpec: WorkSpec, tags: Set<String>) : WorkRequest(id, workSpec, tags)
