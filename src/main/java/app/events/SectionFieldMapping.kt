package app.events

data class SectionFieldMapping(val section: Section?, val field: ListUtils) {
    override fun toString(): String {
        return "SectionCustomEventFieldMapping(section=$section, field=$field)"
    }
}
