package com.velrovo.ebocode.device.files.fragment

/**
 * Creates the videos page, passing on the arguments of [FilesTypeFragment].
 */
internal class FilesVideosFragmentFactory(private val fragment: FilesTypeFragment) : Function0<FilesVideosFragment> {
    override fun invoke(): FilesVideosFragment {
        val instance = FilesVideosFragment(1)
        // The page gets the parent's arguments, so it reads the same keys the type page was opened
        // with.
        instance.arguments = fragment.arguments
        return instance
    }
}
