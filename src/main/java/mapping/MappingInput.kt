package mapping

/** The input that a [Mapper] maps. */
interface MappingInput
