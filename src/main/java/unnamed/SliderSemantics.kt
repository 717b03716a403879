package unnamed

/** The semantics of a slider ([SliderState.semantics$delegate]); nothing reads them here. */
class SliderSemantics(val state: SliderState)
