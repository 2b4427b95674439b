package unnamed

/** Set once the config-requested wipe of the map's resource cache has run in this process. */
var tileCacheCleared = false
