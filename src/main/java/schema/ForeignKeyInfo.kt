package schema

/**
 * One column pair of a table's foreign key as SQLite lists it: the key's [id], the pair's place
 * in it ([sequence]), and the columns it links ([from] here, [to] in the other table).
 */
data class ForeignKeyInfo(
    val id: Int,
    val sequence: Int,
    val from: String,
    val to: String,
) : Comparable<ForeignKeyInfo> {

    override fun compareTo(other: ForeignKeyInfo): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}
