package module

/** A module of the app's object graph: [owner] is the object that supplies what the module builds from. */
class ModuleHolder(@JvmField val owner: Any?)
