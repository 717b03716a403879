package unnamed

/** HttpConstants.defaults' type; the request code reads it and uses nothing of it. */
class HttpDefaults
