package app.lambdas

import app.convert.RevisionEntity

// Stable paging key of a revision.
class ShowcaseDispatchFunction : (RevisionEntity) -> Any {
    /**
     * Ids must be unique among loaded revisions, since they serve as pager keys.
     */
    override fun invoke(revision: RevisionEntity): Any {
        return revision.id
    }
}
