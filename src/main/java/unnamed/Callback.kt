package unnamed

/** A dialog button's callback (onConfirm, onCancel), as AlertDialogHelper takes it. */
interface Callback : NoArgFunction
