package state

/** The scheduling settings of the event uploader (how long events may wait, per priority). */
interface Config
