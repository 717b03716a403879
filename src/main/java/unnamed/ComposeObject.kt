package unnamed

/**
 * The common type Java code gives values of the Compose runtime and layout it only hands on:
 * the empty-slot marker ([ComposerKt.EMPTY]) and the arrangements ([Arrangement]).
 */
open class ComposeObject
