package hooks

/** Marks an object that the app's startup hooks may hold on to. */
interface Hook
