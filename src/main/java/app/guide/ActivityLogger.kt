package app.guide

// Type of the companion objects of the onboarding and feedback screens, as their callbacks refer to them.
interface ActivityLogger
