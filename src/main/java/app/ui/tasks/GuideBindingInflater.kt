package app.ui.tasks

/** The guide screen binds its views through the same inflater as the other screens. */
typealias GuideBindingInflater = ViewBindingInflater
