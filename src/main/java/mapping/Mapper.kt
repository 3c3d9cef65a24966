package mapping

/** Maps one [MappingInput] to a result (what [app.function.LambdaAdapter] adapts a function to). */
interface Mapper {
    fun map(input: MappingInput): Any
}
