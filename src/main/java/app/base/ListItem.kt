package app.base

/** Marker for anything a list adapter binds. */
interface ListItem
