/*
 * Pairs an optional Section with a CustomEventField; toString names both.
 */
package app.events

data class SectionFieldMapping(val section: Section?, val field: CustomEventField) {
    override fun toString(): String {
        return "SectionCustomEventFieldMapping(section=$section, field=$field)"
    }
}
