package com.lorriria.sdk.nfc.restricted.presentation.components.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Decoracion para los items de la lista de medios de pago.
 *
 * @param spaceSize espacio a cada lado de los items intermedios
 * @param marginRight margen en los extremos de la lista
 *
 */
class PaymentMethodsItemDecorationNFC(private val spaceSize: Int, private val marginRight: Int) : RecyclerView.ItemDecoration() {

    /**
     * A single item gets marginRight on both sides; neighbouring middle items sit 2*spaceSize
     * apart.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // El primer item usa marginRight a la izquierda y el ultimo a la derecha; el resto usa spaceSize.
        outRect.left =
            if (parent.getChildAdapterPosition(view) == 0) marginRight
            else spaceSize

        // With no adapter, every right offset is spaceSize.
        outRect.right =
            if (parent.adapter != null && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) marginRight
            else spaceSize
    }
}
