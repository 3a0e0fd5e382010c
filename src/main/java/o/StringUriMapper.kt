/*
 * Lets Coil accept plain string data by parsing it into a Uri with Uri.parse.
 */
package o

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

public class StringUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri {

        return Uri.parse(data)

    }

}
