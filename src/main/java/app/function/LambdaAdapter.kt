/*
 * Wraps a Kotlin function as a Mapper, passing each map input straight to it.
 */
package app.function

import mapping.Mapper
import mapping.MappingInput

class LambdaAdapter(val function: (MappingInput) -> Any) : Mapper {
    override fun map(input: MappingInput): Any {
        return function.invoke(input)
    }
}
