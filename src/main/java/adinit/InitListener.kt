package adinit

/** Marks a holder that starts ad network adapters ([app.ui.tabs.AppHelper.initAdapter]). */
interface InitListener
