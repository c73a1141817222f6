package ar.com.velnorex.modo.sdks.design_system.components.inputphone

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.simpleinput.SimpleInput
import ar.com.velnorex.modo.sdks.design_system.phoneinput.ClipboardTextLambda
import ar.com.velnorex.modo.sdks.design_system.phoneinput.CallClipBoardTextButton
import ar.com.velnorex.modo.sdks.design_system.phoneinput.CallInputValidation
import ar.com.velnorex.modo.sdks.design_system.phoneinput.InputPhoneClearSemantics
import ar.com.velnorex.modo.sdks.design_system.phoneinput.InputPhoneLeftLambda
import ar.com.velnorex.modo.sdks.design_system.phoneinput.InputValidationSuspend
import ar.com.velnorex.modo.sdks.design_system.phoneinput.PhoneInputValidator
import ar.com.velnorex.modo.sdks.design_system.phoneinput.PhoneLengthCheck
import ar.com.velnorex.modo.sdks.design_system.phoneinput.TextFieldChangeHandler
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

/**
 * Composable para el input de teléfono con validación y manejo de estados.
 *
 * Este componente renderiza un campo de entrada para números de teléfono con validación
 * automática, manejo de estados de error, soporte para clipboard y el proveedor de tema
 * obtenido por inyección de dependencias.
 *
 * Componente para ingreso de números telefónicos con:
 * - Validación automática de la longitud
 * - Prefijo
 * - Integración con clipboard
 *
 * @param modifier los modificadores opcionales para personalizar el Modifier
 * @param provider El proveedor del tema que contiene los colores, tipografía y espaciado
 * @param textFieldValue El estado del TextField que contiene el texto del número telefónico
 * @param validState El estado de la validación de la entrada.
 * @param placeholder Texto de ayuda para el input
 * @param label Etiqueta para mostrar en el input
 * @param enabled Habilita/deshabilita el componente
 * @param durationMillis Duración en milisegundos para el input
 * @param readOnly Indica si el componente es de solo lectura
 * @param onValueChange Callback invocado cuando cambia el valor del phone input
 * @param required Indica si el campo es obligatorio
 *
 * @see ThemeProvider para la personalización del tema
 */
@Composable
fun InputPhone(
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get(),
    textFieldValue: MutableState<TextFieldValue>,
    validState: MutableState<Boolean>,
    placeholder: String? = null,
    label: String? = null,
    enabled: Boolean = false,
    durationMillis: Long = 500L,
    readOnly: Boolean = false,
    required: Boolean = false,
    autoFocus: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // Definición del input phone
    val prefix: String = stringResource(R.string.default_inputphone_prefix)
    val defaultHelperText: String = stringResource(R.string.default_inputphone_helpertext)
    val errorHelperText: String = stringResource(R.string.error_inputphone_helpertext)
    val errorClipboardText: String = stringResource(R.string.error_inputphone_clipboardtext)
    // Only null falls back to the resource string. An empty placeholder or label is used as given.
    val valuePlaceholder: String = placeholder ?: stringResource(R.string.default_inputphone_placeholder)
    val valueLabel: String = label ?: stringResource(R.string.default_inputphone_label)
    var isFocused: MutableState<Boolean> = remember { mutableStateOf(false) }
    // This state is also passed to the validation effect and the clipboard content. Either one can
    // replace the helper text shown below the field.
    var helperTextValue: MutableState<String> = remember { mutableStateOf(defaultHelperText) }
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    // Validaciones
    val inputContents: String = textFieldValue.value.text
    // Keyed on the text, so a fresh derived state is created after each edit, and the result
    // always matches the current contents.
    val validInputLength: State<Boolean> = remember(inputContents) { derivedStateOf(PhoneLengthCheck(textFieldValue)) }
    // isFocused is the remembered state object, not its value. Its identity never changes, so in
    // practice only a text change rebuilds this derived state.
    val validInputFormat: State<Boolean> = remember(inputContents, isFocused) { derivedStateOf(PhoneInputValidator(textFieldValue, isFocused)) }
    val suspendValue = remember(
        textFieldValue,
        readOnly,
        PHONE_NUMBER_VALID_LENGTH,
        isFocused,
        helperTextValue,
        defaultHelperText,
        errorHelperText,
        validState,
        onValueChange,
    ) {
        // This block instance goes to LaunchedEffect, which restarts it on every text change and
        // cancels any run still in progress. It is rebuilt only when one of the keys above
        // changes.
        InputValidationSuspend(
            textFieldValue,
            readOnly,
            PHONE_NUMBER_VALID_LENGTH,
            isFocused,
            helperTextValue,
            defaultHelperText,
            errorHelperText,
            validState,
            onValueChange,
        )
    }
    // Ciclo de suspensión basado en inputContents
    LaunchedEffect(inputContents) { suspendValue.CallInputValidation() }
    // Obtener el texto de ayuda actual
    val textToShow: String = helperTextValue.value
    // Validación combinada para acceder al status
    val valueStatusValue: Boolean = validInputLength.value
    val valueSemantics: Boolean = validInputFormat.value
    // Función de transformación del cambio de valor
    val onChangeTextFieldModified = remember(PHONE_NUMBER_VALID_LENGTH, textFieldValue, onValueChange) {
        // Remembered so the same handler instance reaches SimpleInput across recompositions, as
        // long as the state and callback stay the same.
        TextFieldChangeHandler(textFieldValue, onValueChange)
    }
    // These lambdas are not remembered, so new instances are created on every recomposition of
    // InputPhone.
    val leftContent: (@Composable () -> Unit) = {
        InputPhoneLeftLambda(
            prefix,
            textFieldValue,
            provider
        )
    }
    val rightContent: (@Composable () -> Unit) = {
        ClipboardTextLambda(
            clipboardManager,
            textFieldValue,
            onValueChange,
            isFocused,
            errorClipboardText,
            helperTextValue,
            provider
        ).CallClipBoardTextButton()
    }
    // PHONE_NUMBER_VALID_LENGTH is used here as minLength and in insertAtCursor as the upper
    // limit. Changing the constant moves both.
    SimpleInput(
        value = textFieldValue,
        onChange = onChangeTextFieldModified,
        placeholder = valuePlaceholder,
        label = valueLabel,
        helperText = textToShow,
        isStatusValid = valueStatusValue,
        isSemanticsValid = valueSemantics,
        leftContent = leftContent,
        rightContent = rightContent,
        enable = enabled,
        debounceMillis = durationMillis,
        readOnly = readOnly,
        keyboardType = KeyboardType.Phone,
        minLength = PHONE_NUMBER_VALID_LENGTH,
        isRequired = required,
        autoFocus = autoFocus,
    )
}

/**
 * Contenido del lado izquierdo del Input para el prefijo de los números telefónicos.
 *
 * @param prefix El prefijo a mostrar
 * @param label Texto que define el color del prefijo: gris si está vacío
 * @param provider El proveedor del tema que contiene los colores y estilos
 *
 */
@Composable
fun LeftContent(
    prefix: String,
    label: String,
    provider: ThemeProvider
) {
    // Render del left content de input phone
    Text(
        modifier = Modifier
            .padding(end = provider.spacing.xxxSmall)
            .semantics(
                mergeDescendants = false,
                properties = InputPhoneClearSemantics
            ),
        text = prefix,
        color = if (label.isEmpty()) {
            // Gray is used only when label is empty. Any non-empty label, even whitespace, gives
            // textLight.
            provider.colors.textGray
        } else {
            provider.colors.textLight
        },
        style = provider.typography.h3Regular
    )
}

/**
 * Inserta texto en la posición del cursor actual.
 *
 * Esta función utilitaria permite insertar texto en la posición exacta donde se encuentra
 * el cursor en un [TextFieldValue], respetando cualquier selección activa.
 *
 * Comportamiento:
 * - Reemplaza la selección actual si existe (sustituye el texto seleccionado)
 * - Inserta en posición del cursor si no hay selección activa
 * - Mantiene el cursor después del texto insertado
 * - Devuelve [current] sin cambios si el resultado supera [PHONE_NUMBER_VALID_LENGTH]
 *
 * @param current El TextFieldValue actual con su estado de texto y selección
 * @param textToInsert El texto que se desea insertar en la posición del cursor
 * @return Un nuevo TextFieldValue con el texto insertado y el cursor reposicionado
 *
 */
fun insertAtCursor(current: TextFieldValue, textToInsert: String): TextFieldValue {
    // Límites de la selección actual
    val selectionStart: Int = current.selection.start
    val selectionEnd: Int = current.selection.end

    // Construir el nuevo texto manteniendo partes antes y después de la selección
    val textBeforeCursor: String = current.text.substring(0, selectionStart)
    // The text between selectionStart and selectionEnd is dropped, so a selection is replaced. For
    // example, "0123" with 1..3 selected and "9" inserted gives "093".
    val textAfterCursor: String = current.text.substring(selectionEnd)
    val newText: String = textBeforeCursor + textToInsert + textAfterCursor

    // Validación de longitud
    if (newText.length > PHONE_NUMBER_VALID_LENGTH) {
        // The whole insert is rejected rather than cut down. With 8 characters and a 3-character
        // paste, the result would be 11, so nothing changes. Exactly PHONE_NUMBER_VALID_LENGTH
        // characters is still accepted.
        return current
    }

    // Reposicionar cursor después del texto insertado
    val newCursorPosition: Int = selectionStart + textToInsert.length

    // The new value has a collapsed selection and no composition range. The cursor lands right
    // after the inserted text: inserting "45" at cursor 2 leaves it at 4.
    return TextFieldValue(
        text = newText,
        // ✅ Siempre colapsar la selección (evitar reemplazar selección previa)
        selection = TextRange(newCursorPosition)
    )
}

/**
 * Longitud válida de caracteres para el número telefónico.
 */
const val PHONE_NUMBER_VALID_LENGTH: Int = 10
