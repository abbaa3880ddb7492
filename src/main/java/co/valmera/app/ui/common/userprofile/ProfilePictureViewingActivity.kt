package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.ui.binding.ProfilePictureBinding
import com.bumptech.glide.Glide

/**
 * A profile picture on its own, opened from the profile screen with the picture shared as
 * "user_image"; USER_NAME is the title and USER_PROFILE_IMAGE the picture's URL.
 */
class ProfilePictureViewingActivity : AppCompatActivity() {

    private lateinit var binding: ProfilePictureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfilePictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setTransitionName(binding.userImage, "user_image")
        title = intent.getStringExtra("USER_NAME")
        Glide.with(this).load(intent.getStringExtra("USER_PROFILE_IMAGE")).into(binding.userImage)
    }
}
