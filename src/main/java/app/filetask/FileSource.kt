package app.filetask

/** Where a task's file comes from; a task keeps it beside the file it was handed. */
interface FileSource
