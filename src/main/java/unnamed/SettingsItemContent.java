/*
 * Renders one settings row chosen by index, as a three-argument function called with a layout
 * scope, a UI composer and an int change mask. Indices 0 to 4 show the app language, text size,
 * theme, API service and episode artwork rows, and each passes the stored detail text. Any other
 * index shows the storage location row, whose text appends detail in parentheses and whose flag
 * reflects whether external storage is mounted. Every branch either skips to the group end or
 * draws the row followed by a divider, and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Environment;

import com.client.podlp.R;

/**
 * The fields are fixed at construction and shared by every branch; index alone picks which row is
 * drawn.
 */
public final class SettingsItemContent implements ThreeArgFunction {

    public final int index;
    public final String detail;
    public final SettingsCallbacks handler;
    public final SettingsDialogState state;

    public SettingsItemContent(String detail, SettingsCallbacks handler, SettingsDialogState state, int index) {
        this.index = index;
        this.detail = detail;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Fields are copied to locals once so that every branch works with the same values.
        int index = this.index;
        SettingsDialogState state = this.state;
        SettingsCallbacks handler = this.handler;
        String detail = this.detail;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerEmpty.EMPTY;

        switch (index) {
            case 0: {
                LayoutScope row = (LayoutScope) object;
                UiComposer composer = (UiComposer) object2;
                int changedInt = (int) object3;
                row.getClass();

                boolean isVisible = false;
                // Bits 0 and 4 of the mask decide the render test. A mask of 16 gives 16 & 0x11 =
                // 16, so false is passed, while 17 or 0 gives true; the low bit is passed
                // separately.
                boolean isInteract = (changedInt & 0x11) != 16;

                if (composer.shouldRender(changedInt & 1, isInteract)) {
                    String label = StringResources.get(R.string.app_language, composer);
                    // The first remembered slot holds the click action. It is built from state
                    // with 21 only while the slot is still EMPTY, and is reused on later passes.
                    Object actionState = composer.rememberedValue();

                    if (actionState == empty) {
                        actionState = new StateLambda(state, 21);
                        composer.updateRememberedValue(actionState);
                    }
                    Action0 actionLambda = (Action0) actionState;

                    // The second slot is rebuilt when handler differs from the previous pass or
                    // the slot is still EMPTY, so the binding always uses the current handler.
                    // Both slots are read in the same order on every pass.
                    boolean handlerChanged = composer.changed(handler);
                    Object bindingState = composer.rememberedValue();
                    if (handlerChanged || bindingState == empty) {
                        bindingState = new HandlerLambda(handler, 3);
                        composer.updateRememberedValue(bindingState);
                    }
                    Mapper bindingLambda = (Mapper) bindingState;

                    // isVisible stays false here; cases 1 to 4 pass the same trailing 384 and 48.
                    SettingsRows.item(label, detail, actionLambda, bindingLambda, isVisible, null, composer, 384, 48);
                    // Each drawn row is followed by a divider in the separator colour.
                    Dividers.draw(ModifierRoot.INSTANCE, 6, 0, LocalColors.resolve(ColorRole.SEPARATOR, composer), composer, DividerStyle.DEFAULT);
                } else {
                    // When the render test fails, the rest of the group is skipped and nothing is
                    // drawn.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LayoutScope scope = (LayoutScope) object;
                UiComposer composer = (UiComposer) object2;
                int changedInt = (int) object3;
                scope.getClass();

                boolean interactionRequired = (changedInt & 0x11) != 16;
                if (composer.shouldRender(changedInt & 1, interactionRequired)) {
                    String label = StringResources.get(R.string.text_size, composer);
                    Object actionState = composer.rememberedValue();
                    if (actionState == empty) {
                        // Same shape as case 0, with the action built with 20 and the binding with
                        // 2.
                        actionState = new StateLambda(state, 20);
                        composer.updateRememberedValue(actionState);
                    }
                    Action0 actionLambda = (Action0) actionState;

                    boolean handlerChanged = composer.changed(handler);
                    Object bindingState = composer.rememberedValue();
                    if (handlerChanged || bindingState == empty) {
                        bindingState = new HandlerLambda(handler, 2);
                        composer.updateRememberedValue(bindingState);
                    }
                    Mapper bindingLambda = (Mapper) bindingState;

                    SettingsRows.item(label, detail, actionLambda, bindingLambda, false, null, composer, 384, 48);
                    Dividers.draw(ModifierRoot.INSTANCE, 6, 0, LocalColors.resolve(ColorRole.SEPARATOR, composer), composer, DividerStyle.DEFAULT);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                LayoutScope scope = (LayoutScope) object;
                UiComposer composer = (UiComposer) object2;
                int changedInt = (int) object3;
                scope.getClass();

                boolean interactionRequired = (changedInt & 0x11) != 16;
                if (composer.shouldRender(changedInt & 1, interactionRequired)) {
                    String label = StringResources.get(R.string.theme, composer);
                    Object actionState = composer.rememberedValue();
                    if (actionState == empty) {
                        // Same shape as case 0, with the action built with 18 and the binding with
                        // 5.
                        actionState = new StateLambda(state, 18);
                        composer.updateRememberedValue(actionState);
                    }
                    Action0 actionLambda = (Action0) actionState;

                    boolean handlerChanged = composer.changed(handler);
                    Object bindingState = composer.rememberedValue();
                    if (handlerChanged || bindingState == empty) {
                        bindingState = new HandlerLambda(handler, 5);
                        composer.updateRememberedValue(bindingState);
                    }
                    Mapper bindingLambda = (Mapper) bindingState;

                    SettingsRows.item(label, detail, actionLambda, bindingLambda, false, null, composer, 384, 48);
                    Dividers.draw(ModifierRoot.INSTANCE, 6, 0, LocalColors.resolve(ColorRole.SEPARATOR, composer), composer, DividerStyle.DEFAULT);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                LayoutScope scope = (LayoutScope) object;
                UiComposer composer = (UiComposer) object2;
                int changedInt = (int) object3;
                scope.getClass();

                boolean interactionRequired = (changedInt & 0x11) != 16;
                if (composer.shouldRender(changedInt & 1, interactionRequired)) {
                    String label = StringResources.get(R.string.api_service, composer);
                    Object actionState = composer.rememberedValue();
                    if (actionState == empty) {
                        // Same shape as case 0, with the action built with 23 and the binding with
                        // 7.
                        actionState = new StateLambda(state, 23);
                        composer.updateRememberedValue(actionState);
                    }
                    Action0 actionLambda = (Action0) actionState;

                    boolean handlerChanged = composer.changed(handler);
                    Object bindingState = composer.rememberedValue();
                    if (handlerChanged || bindingState == empty) {
                        bindingState = new HandlerLambda(handler, 7);
                        composer.updateRememberedValue(bindingState);
                    }
                    Mapper bindingLambda = (Mapper) bindingState;

                    SettingsRows.item(label, detail, actionLambda, bindingLambda, false, null, composer, 384, 48);
                    Dividers.draw(ModifierRoot.INSTANCE, 6, 0, LocalColors.resolve(ColorRole.SEPARATOR, composer), composer, DividerStyle.DEFAULT);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                LayoutScope scope = (LayoutScope) object;
                UiComposer composer = (UiComposer) object2;
                int changedInt = (int) object3;
                scope.getClass();

                boolean interactionRequired = (changedInt & 0x11) != 16;
                if (composer.shouldRender(changedInt & 1, interactionRequired)) {
                    String label = StringResources.get(R.string.episode_page_artwork, composer);
                    Object actionState = composer.rememberedValue();
                    if (actionState == empty) {
                        // Same shape as case 0, with the action built with 19 and the binding with
                        // 0.
                        actionState = new StateLambda(state, 19);
                        composer.updateRememberedValue(actionState);
                    }
                    Action0 actionLambda = (Action0) actionState;

                    boolean handlerChanged = composer.changed(handler);
                    Object bindingState = composer.rememberedValue();
                    if (handlerChanged || bindingState == empty) {
                        bindingState = new HandlerLambda(handler, 0);
                        composer.updateRememberedValue(bindingState);
                    }
                    Mapper bindingLambda = (Mapper) bindingState;

                    SettingsRows.item(label, detail, actionLambda, bindingLambda, false, null, composer, 384, 48);
                    Dividers.draw(ModifierRoot.INSTANCE, 6, 0, LocalColors.resolve(ColorRole.SEPARATOR, composer), composer, DividerStyle.DEFAULT);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LayoutScope scope = (LayoutScope) object;
                UiComposer composer = (UiComposer) object2;
                int changedInt = (int) object3;
                scope.getClass();

                boolean interactionRequired = (changedInt & 0x11) != 16;
                if (composer.shouldRender(changedInt & 1, interactionRequired)) {
                    String label = StringResources.get(R.string.storage_location, composer);
                    // For example, with detail /storage/emulated/0 the row text is the description
                    // followed by " (/storage/emulated/0)".
                    String statusPrefix = StringResources.get(R.string.storage_location_description, composer);
                    // Description followed by the current location in parentheses
                    String bindingText = statusPrefix + " (" + detail + ")";

                    // Compares sdcard-mount state
                    boolean isStorageMounted = CollectionUtils.equal(Environment.getExternalStorageState(), "mounted");
                    // Unlike the other rows, the action here is a StorageLambda, and the fifth
                    // argument to item is the mount flag instead of false. Any external storage
                    // state other than "mounted" gives false.
                    Object actionState = composer.rememberedValue();
                    if (actionState == empty) {
                        actionState = new StorageLambda(state, 14);
                        composer.updateRememberedValue(actionState);
                    }
                    Action0 actionLambda = (Action0) actionState;

                    boolean handlerChanged = composer.changed(handler);
                    Object bindingState = composer.rememberedValue();
                    if (handlerChanged || bindingState == empty) {
                        bindingState = new HandlerLambda(handler, 14);
                        composer.updateRememberedValue(bindingState);
                    }
                    Mapper bindingLambda = (Mapper) bindingState;

                    // This row passes 32 as the last argument, where the other rows pass 48.
                    SettingsRows.item(label, bindingText, actionLambda, bindingLambda, isStorageMounted, null, composer, 384, 32);
                    Dividers.draw(ModifierRoot.INSTANCE, 6, 0, LocalColors.resolve(ColorRole.SEPARATOR, composer), composer, DividerStyle.DEFAULT);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
