/*
 * Writes shadowsocks ACL files that start with a [proxy_all] line and then list hosts under
 * [bypass_list]. writeBypassAcl writes the "vcall" file on the calling thread from
 * BypassList.hosts() and then prints the result. writeVeeAcl checks every given URL, takes each
 * one's host, and writes the "vee" file on a background IO coroutine.
 */
package com.github.shadowsocks

import com.github.shadowsocks.acl.Acl
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AclHelper {
  /**
   * Returns true when java.net.URL accepts the string and false when it throws
   * MalformedURLException.
   */
  private fun isUrl(url: String): Boolean{
    return try {
      URL(url)
      true
    } catch (e: MalformedURLException){
      false
    }
  }
  /**
   * write bypass list acl
   */
  @Throws(IOException::class)
  fun writeBypassAcl(){
    val aclOutputFile = Acl.getFile("vcall")
    aclOutputFile
      .outputStream()
      .writer()
      .buffered()
      .use {
        it.write("[proxy_all]")
        it.newLine()
        it.write("[bypass_list]")
        it.newLine()
        BypassList.hosts().forEach { line->
          it.write(line)
          it.newLine()
        }
      }

    println(aclOutputFile.readText())
  }

  /**
   * write api host to acl file
   */
  fun writeVeeAcl(apiUrls : List<String>){
    if (apiUrls.isEmpty()){
      return
    }
    apiUrls.forEach {
      // This return leaves writeVeeAcl itself, not just the lambda. One empty or malformed entry
      // cancels the whole write.
      if (it.isEmpty()||!isUrl(it)){
        return
      }
    }
    val hosts = arrayListOf<String>()
    apiUrls.forEach {
      hosts.add(URL(it).host)
    }
    val veeAcl = Acl.getFile("vee")
    // The caller returns before the file is written. Readers must not expect "vee" to be complete
    // right after this call.
    GlobalScope.launch(Dispatchers.IO) {
      veeAcl
        .printWriter()
        .use {
          it.println("[proxy_all]")
          it.println("[bypass_list]")
          hosts.forEach { line->
            it.println(line)
          }
        }
    }.invokeOnCompletion {
      // A null cause means the write finished normally. The text that is read back is discarded.
      if (it == null){
        veeAcl.readText()
      }else{
        it.printStackTrace()
      }
    }

  }
}
