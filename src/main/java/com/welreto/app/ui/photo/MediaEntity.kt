package com.welreto.app.ui.photo

/**
 * The picker model that MediaFolder.images holds, so the adapter's items cast to it.
 */
typealias MediaEntity = com.guoxiaoxing.phoenix.core.model.MediaEntity
